/*
 * Assembles the app's object graph from one ApplicationDependencyModule and hands ready objects to
 * screens, services and views. The Builder requires the module, and build() creates the component.
 * The component's constructor wires every provider once in initialize(). After that, each inject
 * overload passes the target to a private helper, which sets that target's fields through its
 * MembersInjector. Providers wrapped in DoubleCheck give one instance per component, shared by
 * every target. The remaining operations and view models are requested from their factories on
 * each get(). All fragments that take a ViewModelFactory share one factory, which picks view model
 * providers by class from a five-entry map.
 */
package ru.evranor.strelka.container;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import ru.evranor.strelka.BaseActivity;
import ru.evranor.strelka.BaseActivity_MembersInjector;
import ru.evranor.strelka.di.ViewModelFactory;
import ru.evranor.strelka.di.ViewModelFactory_Factory;
import ru.evranor.strelka.handlers.processors.IPushProcessor;
import ru.evranor.strelka.log.flow.ILogger;
import ru.evranor.strelka.log.flow.LogJournal;
import ru.evranor.strelka.model.interfaces.IBalancePostProcessor;
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.MainScreenFragment;
import ru.evranor.strelka.ui.fragments.MainScreenFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.Settings.LicenseListFragment;
import ru.evranor.strelka.ui.fragments.Settings.LicenseListFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.Settings.LicenseUrlViewModel;
import ru.evranor.strelka.ui.fragments.Settings.LicenseUrlViewModel_Factory;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.FilterManager;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryFragment;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryViewModel;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryViewModel_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsViewModel;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsViewModel_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsFragment;
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsViewModel;
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsViewModel_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment;
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment_MembersInjector;
import ru.evranor.strelka.ui.fragments.bankcards.EditCardViewModel;
import ru.evranor.strelka.ui.fragments.bankcards.EditCardViewModel_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.AddCardOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.BankCardTripDetailsWithCache;
import ru.evranor.strelka.ui.fragments.bankcards.operations.BankCardTripDetailsWithCache_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.ConfirmCardOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.DeleteCardOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.EditCardOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchHistoryOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchLastTripsOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchLastTripsOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchTripDetailsOperation;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchTripDetailsOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FiscUrlCache;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FiscUrlCache_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FiscUrlWithCache;
import ru.evranor.strelka.ui.fragments.bankcards.operations.FiscUrlWithCache_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.LicenseUrlOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.LoadCardsOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.SetDefaultOperation_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.TripCache;
import ru.evranor.strelka.ui.fragments.bankcards.operations.TripCache_Factory;
import ru.evranor.strelka.ui.fragments.bankcards.operations.TripsCache_Factory;
import ru.evranor.strelka.ui.fragments.gemalto.LogJournalFragment;
import ru.evranor.strelka.ui.fragments.gemalto.LogJournalFragment_MembersInjector;
import ru.evranor.strelka.ui.widgets.cards.SetupAppForNfcCardView;
import ru.evranor.strelka.ui.widgets.cards.SetupAppForNfcCardView_MembersInjector;
import ru.evranor.strelka.ui.widgets.selector.CardSelector;
import ru.evranor.strelka.utils.DeviceIdManager;
import ru.evranor.strelka.utils.MainActivityDependencyManager;
import ru.evranor.strelka.utils.MainActivityDependencyManager_MembersInjector;
import ru.evranor.strelka.utils.TransportCardManager;
import ru.evranor.strelka.utils.operations.DeleteTransportCardOperation;
import ru.evranor.strelka.utils.push.PushTokenProcessor;
import ru.evranor.strelka.utils.push.firebase.FirebaseNotificationService;
import ru.evranor.strelka.utils.push.firebase.FirebaseNotificationService_MembersInjector;

/**
 * The raw Provider casts in initialize(), used when filling the view model map, are why unchecked
 * and rawtypes warnings are silenced for the class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  // The constructor is private, so the class is never instantiated; the only entry point is the
  // static builder().
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the graph needs. A Builder can be configured once and built; each
  // build() call makes a new component with its own set of scoped instances.
  public static final class Builder {
    private ApplicationDependencyModule applicationDependencyModule;

    private Builder() {
    }

    /**
     * Rejects null immediately through Preconditions.checkNotNull, so a missing module fails here
     * rather than later inside a factory.
     */
    public Builder applicationDependencyModule(ApplicationDependencyModule applicationDependencyModule) {
      this.applicationDependencyModule = Preconditions.checkNotNull(applicationDependencyModule);
      return this;
    }

    /**
     * Fails with an exception if applicationDependencyModule was never set. Otherwise it creates a
     * fresh component, whose constructor runs all provider wiring before returning.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationDependencyModule, ApplicationDependencyModule.class);
      return new ApplicationComponentImpl(applicationDependencyModule);
    }
  }

  // Holds every provider as a field so the inject helpers can call get() on them at injection
  // time. Nothing is resolved until an inject method runs, because DoubleCheck defers the first
  // creation to the first get().
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Kept after construction only because injectSetupAppForNfcCardView calls the module's provide
     * method directly instead of going through a stored provider.
     */
    private final ApplicationDependencyModule applicationDependencyModule;

    /**
     * Shared by provideLoggerProvider and LogJournalFragment. Since it is DoubleCheck-scoped, the
     * fragment reads the same journal the logger writes to.
     */
    private Provider<LogJournal> provideLogJournalProvider;

    private Provider<ILogger> provideLoggerProvider;

    private Provider<DeviceIdManager> provideDeviceIdManagerProvider;

    private Provider<IBalancePostProcessor> provideBalancePostProcessorProvider;

    private Provider<IPushProcessor> providePushProcessorProvider;

    private Provider<IPushProcessor> provideBalancePushProcessorProvider;

    private Provider<PushTokenProcessor> providePushTokenProcessorProvider;

    /**
     * Not wrapped in DoubleCheck. It is only read once, inside the scoped TransportCardManager
     * factory, when that manager is first created.
     */
    private Provider<DeleteTransportCardOperation> provideDeleteOperationsProvider;

    private Provider<TransportCardManager> provideTransportCardManagerProvider;

    private Provider<FetchLastTripsOperation> fetchLastTripsOperationProvider;

    private Provider<BankCardsViewModel> bankCardsViewModelProvider;

    private Provider<EditCardViewModel> editCardViewModelProvider;

    private Provider<FilterManager> provideFilterManagerProvider;

    private Provider<BankCardHistoryViewModel> bankCardHistoryViewModelProvider;

    private Provider<TripCache> tripCacheProvider;

    private Provider<BankCardTripDetailsWithCache> bankCardTripDetailsWithCacheProvider;

    private Provider<FiscUrlCache> fiscUrlCacheProvider;

    private Provider<FiscUrlWithCache> fiscUrlWithCacheProvider;

    private Provider<FetchTripDetailsOperation> fetchTripDetailsOperationProvider;

    private Provider<CardTripDetailsViewModel> cardTripDetailsViewModelProvider;

    private Provider<LicenseUrlViewModel> licenseUrlViewModelProvider;

    /**
     * Maps view model classes to their providers; it is the only input to
     * viewModelFactoryProvider.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The module must be stored before initialize() runs, although initialize() itself reads the
     * parameter rather than the field.
     */
    private ApplicationComponentImpl(ApplicationDependencyModule applicationDependencyModuleParam) {
      this.applicationDependencyModule = applicationDependencyModuleParam;
      initialize(applicationDependencyModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationDependencyModule applicationDependencyModuleParam) {
      // Scoped here so that the logger created next and the LogJournalFragment receive the same
      // LogJournal instance.
      this.provideLogJournalProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvideLogJournalFactory.create(applicationDependencyModuleParam));
      // The logger's factory takes the journal provider rather than a journal, so the journal is
      // created only when the logger is first requested.
      this.provideLoggerProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvideLoggerFactory.create(applicationDependencyModuleParam, provideLogJournalProvider));
      this.provideDeviceIdManagerProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvideDeviceIdManagerFactory.create(applicationDependencyModuleParam));
      this.provideBalancePostProcessorProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvideBalancePostProcessorFactory.create(applicationDependencyModuleParam));
      this.providePushProcessorProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvidePushProcessorFactory.create(applicationDependencyModuleParam));
      this.provideBalancePushProcessorProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvideBalancePushProcessorFactory.create(applicationDependencyModuleParam));
      this.providePushTokenProcessorProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvidePushTokenProcessorFactory.create(applicationDependencyModuleParam));
      // Left unscoped. The TransportCardManager built on the next line is itself scoped, so this
      // factory runs at most once through that path.
      this.provideDeleteOperationsProvider = ApplicationDependencyModule_ProvideDeleteOperationsFactory.create(applicationDependencyModuleParam);
      this.provideTransportCardManagerProvider = DoubleCheck.provider(ApplicationDependencyModule_ProvideTransportCardManagerFactory.create(applicationDependencyModuleParam, provideDeleteOperationsProvider));
      // The trips cache factory is unscoped, so each new FetchLastTripsOperation gets its own
      // cache.
      this.fetchLastTripsOperationProvider = FetchLastTripsOperation_Factory.create(TripsCache_Factory.create());
      this.bankCardsViewModelProvider = BankCardsViewModel_Factory.create(LoadCardsOperation_Factory.create(), AddCardOperation_Factory.create(), DeleteCardOperation_Factory.create(), SetDefaultOperation_Factory.create(), ConfirmCardOperation_Factory.create(), fetchLastTripsOperationProvider);
      this.editCardViewModelProvider = EditCardViewModel_Factory.create(EditCardOperation_Factory.create());
      this.provideFilterManagerProvider = ApplicationDependencyModule_ProvideFilterManagerFactory.create(applicationDependencyModuleParam);
      // The filter manager factory is unscoped, so each history view model gets its own
      // FilterManager.
      this.bankCardHistoryViewModelProvider = BankCardHistoryViewModel_Factory.create(provideFilterManagerProvider, FetchHistoryOperation_Factory.create());
      // TripCache is scoped, so every BankCardTripDetailsWithCache built below wraps the same
      // cache. Trip details cached through one view model are visible to later ones.
      this.tripCacheProvider = DoubleCheck.provider(TripCache_Factory.create());
      this.bankCardTripDetailsWithCacheProvider = BankCardTripDetailsWithCache_Factory.create(tripCacheProvider);
      // Scoped for the same reason as TripCache: all FiscUrlWithCache instances share one
      // FiscUrlCache.
      this.fiscUrlCacheProvider = DoubleCheck.provider(FiscUrlCache_Factory.create());
      this.fiscUrlWithCacheProvider = FiscUrlWithCache_Factory.create(fiscUrlCacheProvider);
      // Combines the cached trip-details source and the cached fiscal URL source. Each new
      // CardTripDetailsViewModel gets a new operation over the two shared caches.
      this.fetchTripDetailsOperationProvider = FetchTripDetailsOperation_Factory.create(bankCardTripDetailsWithCacheProvider, fiscUrlWithCacheProvider);
      this.cardTripDetailsViewModelProvider = CardTripDetailsViewModel_Factory.create(fetchTripDetailsOperationProvider);
      this.licenseUrlViewModelProvider = LicenseUrlViewModel_Factory.create(LicenseUrlOperation_Factory.create());
      // Builds a map with capacity 5 holding exactly five entries. The raw (Provider) casts let
      // providers of concrete view model types be stored as Provider<ViewModel>. A view model
      // class missing from this map cannot be obtained through the factory.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(BankCardsViewModel.class, (Provider) bankCardsViewModelProvider).put(EditCardViewModel.class, (Provider) editCardViewModelProvider).put(BankCardHistoryViewModel.class, (Provider) bankCardHistoryViewModelProvider).put(CardTripDetailsViewModel.class, (Provider) cardTripDetailsViewModelProvider).put(LicenseUrlViewModel.class, (Provider) licenseUrlViewModelProvider).build();
      // The single ViewModelFactory given to all six fragments that take one; they all look up
      // providers in the same map.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * The inject overloads return nothing. Each one delegates to a helper that sets fields on the
     * passed instance in place.
     */
    @Override
    public void inject(MainActivityDependencyManager mainActivityDependencyManager) {
      injectMainActivityDependencyManager(mainActivityDependencyManager);
    }

    @Override
    public void inject(CardSelector cardSelector) {
    }

    @Override
    public void inject(FirebaseNotificationService firebaseNotificationService) {
      injectFirebaseNotificationService(firebaseNotificationService);
    }

    @Override
    public void inject(LogJournalFragment logJournalFragment) {
      injectLogJournalFragment(logJournalFragment);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(MainScreenFragment mainScreenFragment) {
      injectMainScreenFragment(mainScreenFragment);
    }

    @Override
    public void inject(BankCardsFragment bankCardsFragment) {
      injectBankCardsFragment(bankCardsFragment);
    }

    @Override
    public void inject(EditCardFragment editCardFragment) {
      injectEditCardFragment(editCardFragment);
    }

    @Override
    public void inject(BankCardHistoryFragment bankCardHistoryFragment) {
      injectBankCardHistoryFragment(bankCardHistoryFragment);
    }

    @Override
    public void inject(CardTripDetailsFragment cardTripDetailsFragment) {
      injectCardTripDetailsFragment(cardTripDetailsFragment);
    }

    @Override
    public void inject(LicenseListFragment licenseListFragment) {
      injectLicenseListFragment(licenseListFragment);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(SetupAppForNfcCardView setupAppForNfcCardView) {
      injectSetupAppForNfcCardView(setupAppForNfcCardView);
    }

    /**
     * Requests three scoped objects. The logger here is the same instance that
     * FirebaseNotificationService receives.
     */
    private MainActivityDependencyManager injectMainActivityDependencyManager(
        MainActivityDependencyManager instance) {
      MainActivityDependencyManager_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      MainActivityDependencyManager_MembersInjector.injectDeviceIdManager(instance, provideDeviceIdManagerProvider.get());
      MainActivityDependencyManager_MembersInjector.injectBalancePostProcessor(instance, provideBalancePostProcessorProvider.get());
      return instance;
    }

    /**
     * The two push processors come from different module methods, so the device-enroll and balance
     * processors are separate instances despite sharing the IPushProcessor type.
     */
    private FirebaseNotificationService injectFirebaseNotificationService(
        FirebaseNotificationService instance) {
      FirebaseNotificationService_MembersInjector.injectDeviceEnrollPushProcessor(instance, providePushProcessorProvider.get());
      FirebaseNotificationService_MembersInjector.injectBalancePushProcessor(instance, provideBalancePushProcessorProvider.get());
      FirebaseNotificationService_MembersInjector.injectLogger(instance, provideLoggerProvider.get());
      return instance;
    }

    private LogJournalFragment injectLogJournalFragment(LogJournalFragment instance) {
      LogJournalFragment_MembersInjector.injectLogJournal(instance, provideLogJournalProvider.get());
      return instance;
    }

    /**
     * The push token processor is scoped, so every activity that goes through this helper receives
     * the same PushTokenProcessor.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectPushTokenProcessor(instance, providePushTokenProcessorProvider.get());
      return instance;
    }

    /**
     * The first call creates the TransportCardManager, consuming one DeleteTransportCardOperation
     * from the unscoped provider; later calls reuse that manager.
     */
    private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
      MainScreenFragment_MembersInjector.injectTransportCardManager(instance, provideTransportCardManagerProvider.get());
      return instance;
    }

    /**
     * This and the next five helpers differ only in target type. Each receives the one scoped
     * ViewModelFactory.
     */
    private BankCardsFragment injectBankCardsFragment(BankCardsFragment instance) {
      BankCardsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private EditCardFragment injectEditCardFragment(EditCardFragment instance) {
      EditCardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private BankCardHistoryFragment injectBankCardHistoryFragment(BankCardHistoryFragment instance) {
      BankCardHistoryFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private CardTripDetailsFragment injectCardTripDetailsFragment(CardTripDetailsFragment instance) {
      CardTripDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private LicenseListFragment injectLicenseListFragment(LicenseListFragment instance) {
      LicenseListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * LoginFragment gets the shared factory too, although none of the five mapped view model
     * classes is imported from its package.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Calls the module's static-style provide method on every injection instead of a stored
     * provider, so each view gets the result of a new call with no caching by the component.
     */
    private SetupAppForNfcCardView injectSetupAppForNfcCardView(SetupAppForNfcCardView instance) {
      SetupAppForNfcCardView_MembersInjector.injectSetupFragmentProvider(instance, ApplicationDependencyModule_ProvideSetupFragmentProviderFactory.provideSetupFragmentProvider(applicationDependencyModule));
      return instance;
    }
  }
}
