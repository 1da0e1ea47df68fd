/*
 * Subclasses FileProvider unchanged, adding no behavior of its own.
 */
package com.beltavel.colorcallerscreen.CallerId;

import androidx.core.content.FileProvider;

public class CustomFileProvider extends FileProvider {

}
