/*
 * Registers an empty AppGlideModule so Glide's annotation processor generates the app's Glide API
 * with default settings.
 */
package com.telrelix.order.event;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class CustomGlideModule extends AppGlideModule {}
