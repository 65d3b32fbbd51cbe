/*
 * Shows a native AlertDialog requested from MRAID content in a WebView, with up to three buttons
 * whose labels come from the values of a JSON object. A click sends that button's label back to
 * the page through mraid.nativeDialogCallback, run on the WebView's thread. The click listeners
 * read the shared buttonLabels field when clicked, not when created, so a later showDialog call
 * changes what an earlier dialog's buttons report.
 */
package com.nordenor.android.sdk.view.mraid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.webkit.WebView;

import com.nordenor.android.sdk.util.AdClientLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

public class MraidNativeDialog {
	
	//callback labels
	public String buttonLabels[] = {null, null, null};
	
	//MRAID WebView
	public WebView webView;
	
	public MraidNativeDialog(WebView webView) {
		this.webView = webView;
	}
	
	public void showDialog(String message, String buttonLabels) {
		
		AdClientLog.d("AdClientSDK", "showDialog : " + message + ",   " + buttonLabels);
		
		//get the button labels from the JSON; labels of an earlier dialog don't stay
		Arrays.fill(this.buttonLabels, null);
		try {
			JSONObject jsonObject = new JSONObject(buttonLabels);
			JSONArray labels = jsonObject.names();
			// Values are taken in the order names() returns keys; the first three fill the
			// positive, negative and neutral buttons, and extra keys are ignored. Malformed JSON
			// leaves all labels null, giving a buttonless dialog.
			for (int i=0; labels != null && i<labels.length() && i<this.buttonLabels.length; i++) {
				this.buttonLabels[i]=readJsonString(jsonObject, labels.getString(i)); 
			}
		} catch (JSONException e) {
			AdClientLog.d("AdClientSDK", e.getMessage(), e);
		}

		//initialize the dialog
		AlertDialog dialog = new AlertDialog.Builder(webView.getContext()).setTitle(null).create();

		//set the message
		if (message!=null) {
			dialog.setMessage(message);
		}
		
		//set the buttons
		if (this.buttonLabels[0]!=null) {
			dialog.setButton(AlertDialog.BUTTON_POSITIVE, this.buttonLabels[0], new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dispatchCallback(MraidNativeDialog.this, MraidNativeDialog.this.buttonLabels[0]);
					dialog.dismiss();
				}
			});
		}

		if (this.buttonLabels[1]!=null) {
			dialog.setButton(AlertDialog.BUTTON_NEGATIVE, this.buttonLabels[1], new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dispatchCallback(MraidNativeDialog.this, MraidNativeDialog.this.buttonLabels[1]);
				dialog.dismiss();
			}
		});
	}

	if (this.buttonLabels[2]!=null) {
		dialog.setButton(AlertDialog.BUTTON_NEUTRAL, this.buttonLabels[2], new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dispatchCallback(MraidNativeDialog.this, MraidNativeDialog.this.buttonLabels[2]);
					dialog.dismiss();
				}
			});
		}
		
		//not cancelable, unless it has no button to close it
		dialog.setCancelable(this.buttonLabels[0] == null && this.buttonLabels[1] == null && this.buttonLabels[2] == null);
		// Touching outside never closes it, so a cancelable dialog closes only through back.
		dialog.setCanceledOnTouchOutside(false);
		
		//show dialog
		dialog.show();
	}
	
	/**
	 * Returns null for a missing key or a JSON null, which suppresses that button; other values
	 * come back as strings via getString.
	 */
	public final String readJsonString(JSONObject json, String key) {
		String value = null;
		
		try {
			value = json.isNull(key) ? null : json.getString(key);
		} catch (JSONException e) {
			AdClientLog.d("AdClientSDK", e.getMessage(), e);
		}
		
		return value;
	}
	
	public final void notifyCallback(final String argument) {
		webView.post (new Runnable() {

			@Override
			public void run() {
				// evaluateJavascript exists from KitKat on; older versions run the call through a
				// javascript: URL. quote escapes the label into a JavaScript string literal, e.g.
				// Say "hi" becomes "Say \"hi\"".
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					webView.evaluateJavascript("mraid.nativeDialogCallback("+ JSONObject.quote(argument) + ");", null);
				} else {
					webView.loadUrl("javascript:mraid.nativeDialogCallback("+ JSONObject.quote(argument) + ");");
				}
			}			
		});
	}
	
	public static void dispatchCallback(MraidNativeDialog dialog, String arg) {
		dialog.notifyCallback(arg);
	}
}
