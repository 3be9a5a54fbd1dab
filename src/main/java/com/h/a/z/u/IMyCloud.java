package com.h.a.z.u;

/**
 * The cloud service's listener types and enums.
 */
public interface IMyCloud {

	interface OnDataLoadedListener {
		void onSuccess(String data);

		void onFailure(String err);
	}

	interface OnVerifiedListener {
		void onVerified(boolean verified);
	}

	interface OnSubmitListener {
		void onResult(SUBMIT_RESULT result);
	}

	enum SUBMIT_RESULT {
		FAILURE(0), SUCCESS(1);

		private final int type;

		SUBMIT_RESULT(int type) {
			this.type = type;
		}

		public int getType() {
			return type;
		}

		/**
		 * Parses a server reply: its number is the result type; anything else is a failure.
		 */
		public static SUBMIT_RESULT parseString(String s) {
			// Matches the text exactly against "0" or "1". Null, padded text such as " 1", or
			// anything else gives FAILURE.
			for (SUBMIT_RESULT r : values()) {
				if ((r.type + "").equals(s)) {
					return r;
				}
			}
			return FAILURE;
		}
	}

	enum CONTACT_TYPE {
		EMAIL, PHONE, QQ
	}

	enum LANG_CODE {
		EN, ZH
	}
}
