/*
 * Two-method result listener: one call for success and one for failure.
 */
package ru.evranor.strelka.model.interfaces;

public interface Callback
{
	public void onSuccess();
	public void onFailure();
}
