/*
 * Supplies a LogJournalFragment with its LogJournal through Dagger's MembersInjector contract: the
 * provider passed at construction is asked for a value on each injectMembers call, and the static
 * injectLogJournal writes that value into the fragment's field.
 */
package ru.evranor.strelka.ui.fragments.gemalto;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evranor.strelka.log.flow.LogJournal;

public final class LogJournalFragment_MembersInjector implements MembersInjector<LogJournalFragment> {
  private final Provider<LogJournal> logJournalProvider;

  public LogJournalFragment_MembersInjector(Provider<LogJournal> logJournalProvider) {
    this.logJournalProvider = logJournalProvider;
  }

  public static MembersInjector<LogJournalFragment> create(Provider<LogJournal> logJournalProvider) {
    return new LogJournalFragment_MembersInjector(logJournalProvider);
  }

  @Override
  public void injectMembers(LogJournalFragment instance) {
    injectLogJournal(instance, logJournalProvider.get());
  }

  public static void injectLogJournal(LogJournalFragment instance, LogJournal logJournal) {
    // The field is assigned directly from another class, so logJournal cannot be private and this
    // class must stay in the fragment's package.
    instance.logJournal = logJournal;
  }
}
