/*
 * Declares the app's own FileProvider subclass, adding no behaviour of its own.
 */
package com.evvotia.cheftalk.util;

import androidx.core.content.FileProvider;

public class ChefFileProvider extends FileProvider{
}
