/*
 * Immutable login response: a required status and message, an optional error code and an optional
 * LoginResResult. Instances come from LoginResSerializer.d through the mask-taking constructor,
 * which enforces the required elements and sets any unread optional element to null.
 */
package app.account.openid;

import cd.b1_2;
import kotlin.jvm.internal.Intrinsics;

@yc.e_2
public final class LoginRes {
	public final String status;
	public final String errorCode;
	public final String message;
	public final LoginResResult result;
	public static final LoginResCompanion Companion = new LoginResCompanion();

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Res(status=");
		StringBuilder partial = builder.append(this.status).append(", errorCode=").append(this.errorCode).append(", message=");
		return partial.append(this.message).append(", result=").append(this.result).append(')').toString();
	}

	@Override
	public final int hashCode() {
		// errorCode and result may be null, and then each contributes 0; status and message are
		// hashed directly.
		return ((this.status.hashCode() * 31 + (this.errorCode == null ? 0 : this.errorCode.hashCode())) * 31 + this.message.hashCode()) * 31 + (this.result == null ? 0 : this.result.hashCode());
	}

	@Override
	public final boolean equals(Object that) {
		if (this == that) {
			return true;
		} else if (!(that instanceof LoginRes)) {
			return false;
		} else {
			LoginRes other = (LoginRes) that;
			if (!Intrinsics.areEqual(this.status, other.status)) {
				return false;
			} else if (!Intrinsics.areEqual(this.errorCode, other.errorCode)) {
				return false;
			} else if (!Intrinsics.areEqual(this.message, other.message)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.result, other.result);
			}
		}
	}

	/**
	 * Bit 0 of seen is status, bit 1 errorCode, bit 2 message and bit 3 result. Example: seen = 13
	 * (binary 1101) gives 13 & 5 = 5, so the check passes, and because bit 1 is clear, errorCode
	 * becomes null.
	 */
	public LoginRes(int seen, String status, String errorCode, String message, LoginResResult result) {
		// status and message are required
		if (5 != (seen & 5)) {
			b1_2.j(seen, 5, LoginResSerializer.INSTANCE.a());
			throw null;
		}

		this.status = status;
		// An optional element that was never read is stored as null, whatever argument was passed.
		if ((seen & 2) == 0) {
			errorCode = null;
		}

		this.errorCode = errorCode;
		this.message = message;
		if ((seen & 8) == 0) {
			result = null;
		}

		this.result = result;
	}
}
