/*
 * Base for click listeners that also carry an AlertDialog. Subclasses supply onClick and can read
 * the dialog stored through setAlertDialog.
 */
package com.obvalin.listener;

import android.app.AlertDialog;
import android.view.View;

public abstract class CusClickListener  implements View.OnClickListener {
	
	/**
	 * Null until setAlertDialog is called.
	 */
	AlertDialog alertDialog;
	
	public CusClickListener() {
	}

	public AlertDialog getAlertDialog() {
		return alertDialog;
	}

	public void setAlertDialog(AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
	}
	
	

}
