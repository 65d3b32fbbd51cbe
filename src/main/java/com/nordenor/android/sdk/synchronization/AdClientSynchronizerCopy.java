/*
 * Background service that handles one intent at a time on the IntentService worker thread. An
 * intent that decodes into an install record is consumed there; any other intent supplies an event
 * tracker and a beacon type, the type picks the tracker's URL list, and each URL gets a GET over
 * TLS whose trust store holds a single bundled raw certificate. Failures are logged rather than
 * rethrown to the service.
 */
package com.nordenor.android.sdk.synchronization;

import android.app.IntentService;
import android.content.Intent;

import com.nordenor.android.sdk.type.ParamsType;
import com.nordenor.android.sdk.util.AdClientLog;
import com.nordenor.android.sdk.util.Util;
import com.nordenor.android.sdk.view.AbstractAdClientView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import unnamed.EventTracker;
import unnamed.ImpressionBeaconType;
import unnamed.InstallRecord;

public class AdClientSynchronizerCopy extends IntentService {
	
	public AdClientSynchronizerCopy() {
		super("AdClientSynchronizerService");
	}

	/**
	 * Returns true for any intent that decodes into a record, even when nothing is launched, so
	 * onHandleIntent skips beacon work for it. The launch intent is started only while the
	 * record's file exists, less than 24 hours (86,400,000 ms) have passed since its timestamp,
	 * and the package at that version is reported as not installed.
	 */
	public final boolean handleInstallIntent(Intent intent) {
		InstallRecord record = null;

		if ((record = InstallRecord.fromIntent(intent)) != null) {
			if (record.file.isFile()) {
				if (System.currentTimeMillis() < record.timestamp + 1000 * 60 * 60 * 24) {
					if (!Util.isPackageInstalled(this, record.packageName, record.version)) {
						Intent newIntent = record.createLaunchIntent(this);
						startActivity(newIntent);
					}
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Ad-opportunity beacons use the tracker's close URLs; any other type yields null, which
	 * synchronizeBeacons treats as nothing to send.
	 */
	public final String[] selectBeaconUrls(ImpressionBeaconType type, EventTracker track) {
		switch (type) {
		case IMPRESSION_BEACONS_SYNCHRONIZATION:
			return track.getImpressionUrls();
		case NO_IMPRESSION_BEACONS_SYNCHRONIZATION:
			return track.getErrorUrls();
		case CLICK_BEACONS_SYNCHRONIZATION:
			return track.getClickUrls();
		case AD_OPPORTUNITY_BEACONS_SYNCHRONIZATION:
			return track.getCloseUrls();
		default:
			break;
		}
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AdClientLog.d("AdClientSDK", "Synchronizing service started...");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AdClientLog.d("AdClientSDK", "Synchronizing service stopped...");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}

		if (handleInstallIntent(intent)) {
			return;
		}

		String baseUrl = String.valueOf(intent.getExtras().get(ParamsType.AD_SERVER_URL.getUrlField()));
		EventTracker track = (EventTracker) intent.getExtras().get("syncData");

		if (baseUrl == null || track == null) {
			AdClientLog.d("AdClientSDK", "Can't find parameters. Aborting synchronization...");
			return;
		}

		AdClientLog.d("AdClientSDK", "Synchronization intent received...");

		// Any exception here, including an IOException from a request or a syncType extra of the
		// wrong type, is logged and completion is still logged.
		try {
			ImpressionBeaconType syncType = (ImpressionBeaconType) intent.getExtras().get("syncType");
			synchronizeBeacons(syncType, track);
		} catch (Exception ex) {
			AdClientLog.e("AdClientSDK", "Synchronization has failed", ex);
		}

		AdClientLog.d("AdClientSDK", "Done.");
	}

	public final void synchronizeBeacons(ImpressionBeaconType syncType, EventTracker track) throws IOException {
		String[] urls = selectBeaconUrls(syncType, track);
		if (urls == null) {
			return;
		}

		// Requests run one after another; an IOException from one URL leaves the remaining ones
		// unsent.
		for (String url : urls) {
			AdClientLog.d("AdClientSDK", "Requesting " + url + " ; with type: " + syncType);
			sendBeaconRequest(url, syncType);
		}
	}

	/**
	 * Sends a GET request to the beacon URL, trusting only the bundled certificate.
	 */
	public final void sendBeaconRequest(String url, ImpressionBeaconType syncType) throws IOException {
		
		HttpsURLConnection connection = null;
		InputStream inputStream = null;
		try {
			URL beaconUrl = new URL(url);

			// The raw resource is looked up by the name certificate at runtime; if it is absent
			// the lookup yields 0 and opening it throws Resources.NotFoundException.
			inputStream = getResources().openRawResource(getResources().getIdentifier("certificate","raw",getPackageName()));
			CertificateFactory cf;
			cf = CertificateFactory.getInstance("X.509");

			Certificate ca;
			ca = cf.generateCertificate(inputStream);
			AdClientLog.d("AdClientSDK", "[HttpFacadeURLConnection] : ca=" + ((X509Certificate) ca).getSubjectDN());

			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore;
			keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with nulls creates an empty store, which must happen before an entry can be
			// set.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);
			
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
			tmf.init(keyStore);
			
			// Create an SSLContext that uses our TrustManager
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			// The cast requires an https URL; a plain http URL throws ClassCastException, which
			// onHandleIntent catches.
			connection = (HttpsURLConnection) beaconUrl.openConnection();


			// Both connecting and reading give up after 2000 ms, surfacing as an IOException.
			connection.setReadTimeout(2000);
			connection.setConnectTimeout(2000);

			connection.setRequestMethod("GET");
			connection.setDoInput(true);
			connection.addRequestProperty("X-Requested-With", getPackageName());
			connection.addRequestProperty("Accept", "application/json");
			connection.addRequestProperty("X-Screen-Width", String.valueOf(getResources().getDisplayMetrics().widthPixels));
			connection.addRequestProperty("X-Screen-Height", String.valueOf(getResources().getDisplayMetrics().heightPixels));
			// The socket factory built on the bundled certificate must be set before connect for
			// the handshake to use it.
			connection.setSSLSocketFactory(context.getSocketFactory()); 

			String ua = AbstractAdClientView.getUserAgent();
			if (ua != null) {
				connection.setRequestProperty("User-Agent", ua);
			}
			
			connection.connect();
			// Only the status code is read; the body is never consumed. Codes of 400 and above are
			// logged as errors, lower ones as sent.
			final int statusCode = connection.getResponseCode();
			

			if (statusCode >= 400) {
				AdClientLog.d("AdClientSDK", syncType + ": Error " + statusCode + " requesting " + beaconUrl);
			} else {
				AdClientLog.d("AdClientSDK", "statusCode = "+statusCode+",  " + syncType + ": Sent impression beakon " + beaconUrl);
			}
		} catch (CertificateException e) {
			AdClientLog.e("AdClientSDK", "CertificateException ", e);
		} catch (NoSuchAlgorithmException e) {
			AdClientLog.e("AdClientSDK", "NoSuchAlgorithmException ", e);
		} catch (KeyStoreException e) {
			AdClientLog.e("AdClientSDK", "KeyStoreException ", e);
		}
		catch (KeyManagementException e) {
			AdClientLog.e("AdClientSDK", "KeyManagementException ", e);
		}
		finally {
			// Runs on every path, so the connection and certificate stream are released even when
			// an IOException propagates.
			if (connection != null) {
				connection.disconnect();
			}
			if (inputStream != null) {
				inputStream.close();
			}
		}
	}
}
