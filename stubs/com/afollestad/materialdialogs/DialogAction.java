// Stand-in for MaterialDialogs 0.9 (com.afollestad.materialdialogs) DialogAction; own code.
package com.afollestad.materialdialogs;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
