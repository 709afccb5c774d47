/*
 * Empty class with no fields or methods in this package.
 */
package com.bc.gbz.mvp.distinguish;

public class TAG {

}
