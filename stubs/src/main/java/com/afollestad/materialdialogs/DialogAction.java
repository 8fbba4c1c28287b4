// Stand-in for com.afollestad.materialdialogs.DialogAction (material-dialogs), because the served
// material-dialogs 0.8.6.2 needs the old Android support library at run time, which no registry
// serves: the three action buttons of a MaterialDialog.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
