/*
 * Extends the support-library FileProvider unchanged, adding no members or behavior.
 */
package com.alvolia.lawyer.customer.utils;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
