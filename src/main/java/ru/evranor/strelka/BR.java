/*
 * Declares BR with a single int constant, _all, set to zero.
 */
package ru.evranor.strelka;

public class BR {
  public static final int _all = 0;
}
