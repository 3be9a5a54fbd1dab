/*
 * Helpers for toasts through Facade's context on the main thread, the MD5 of UTF-8 text as hex,
 * and zlib inflation of an in-memory buffer.
 */
package com.h.a.z.u.u;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.h.a.z.u.Facade;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.zip.Inflater;

public class CommonUtil {

	public static void Toast(String msg) {
		Toast(msg, false);
	}

	/**
	 * Shows the toast on the UI thread, whatever thread calls.
	 */
	public static void Toast(final String msg, final boolean longTime) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(Facade.getContext(), msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static String md5(String s) {
		try {
			StringBuilder sb = new StringBuilder();
			// %02x gives two lowercase hex digits per byte, negative bytes included (-1 becomes
			// "ff"), so the 16-byte digest makes 32 characters.
			for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8")))
				sb.append(String.format("%02x", b));
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Inflates zlib-deflated data.
	 */
	public static byte[] unZipInflate(byte[] data) throws Exception {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!inflater.finished()) {
			int n = inflater.inflate(buf);
			// All input is given up front, so a zero result that still needs input or a dictionary
			// can never progress; throwing here stops an endless loop.
			if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				throw new java.util.zip.DataFormatException("truncated data");
			out.write(buf, 0, n);
		}
		inflater.end();
		return out.toByteArray();
	}
}
