/*
 * Declares an empty public class with no fields or methods.
 */
package com.bc.gbz.ui.login;

public class TAG {
}
