package ru.evranor.strelka.model.interfaces;

/**
 * Implements both Callback methods as no-ops so subclasses override only what they need.
 */
public abstract class CallBackHandler implements Callback
{
	@Override
	public void onSuccess()
	{
		
	}
	@Override
	public void onFailure()
	{
		
	}
}
