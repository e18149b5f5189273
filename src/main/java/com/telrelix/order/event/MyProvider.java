/*
 * Subclasses FileProvider without overriding anything, so it behaves exactly like FileProvider.
 */
package com.telrelix.order.event;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
