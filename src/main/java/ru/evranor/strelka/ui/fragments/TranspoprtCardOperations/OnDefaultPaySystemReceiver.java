package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations;

import java.util.List;

import ru.evranor.strelka.model.objects.PaySystem;
import ru.evranor.strelka.utils.PaySystemsManager;

public abstract class OnDefaultPaySystemReceiver implements PaySystemsManager.IPaySystemsReceiver {

	@Override
	public void onPaySystemsReceived(List<PaySystem> paySystems) {
		if (paySystems != null) for (PaySystem ps : paySystems) {
			// the first pay system of type 1 is reported as the default one
			if (ps.getPsTypeId() == PaySystem.BANK_PAYSYSTEM_TYPE) {
				onDefaultPaySystemReceived(ps);
				// Stopping at the first match means a later type-1 system is never reported.
				return;
			}
		}
		// An error, or no type-1 system in the list.
		onNoDefaultPaySystem();
	}

	public abstract void onDefaultPaySystemReceived(PaySystem paySystem);

	public void onNoDefaultPaySystem() {
	}
}
