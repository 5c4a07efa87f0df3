/*
 * Compile-time constants, inlined into readers: changing a value needs every reader rebuilt.
 */
package com.evvotia.cheftalk;

/**
 * Data binding variable ids, as the data binding compiler would generate them. The values match
 * DataBinderMapperImpl.InnerBrLookup: 0 is "_all" (every property), 1 is "viewModel".
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
