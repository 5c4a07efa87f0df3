/*
 * Declares an empty class with no fields or methods.
 */
package com.evvotia.cheftalk.view;

public class CustomRecyclerView {
}
