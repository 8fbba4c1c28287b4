/*
 * Declares an empty public class with no fields or methods.
 */
package ru.evranor.strelka;

public class DataBindingTriggerClass {
}
