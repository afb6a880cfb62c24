package com.dassault_systemes.catjdialog;

/**
 * Stand-in of the dialog framework's notification.
 */
public class CATNotification {
}
