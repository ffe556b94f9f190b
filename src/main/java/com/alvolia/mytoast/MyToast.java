/*
 * Declares an empty public class with no fields or methods.
 */
package com.alvolia.mytoast;

public class MyToast {

}
