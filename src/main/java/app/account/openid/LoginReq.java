/*
 * Immutable value holding four strings for a login request: an id token, an access token, sn and a
 * device id. It is built either through the null-checking constructor or by LoginReqSerializer.d
 * through the constructor that takes a bit mask of the elements that were read.
 */
package app.account.openid;

import cd.b1_2;
import kotlin.jvm.internal.Intrinsics;

@yc.e_2
public final class LoginReq {
	public final String idToken;
	public final String accessToken;
	public final String sn;
	public final String deviceId;
	public static final LoginReqCompanion Companion = new LoginReqCompanion();

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("Req(idToken=");
		StringBuilder partial = builder.append(this.idToken).append(", accessToken=").append(this.accessToken).append(", sn=");
		return partial.append(this.sn).append(", deviceId=").append(this.deviceId).append(')').toString();
	}

	@Override
	public final int hashCode() {
		// Standard 31-multiplier fold over all four fields in declaration order; unlike
		// LoginRes.hashCode, no field is null-guarded here.
		return ((this.idToken.hashCode() * 31 + this.accessToken.hashCode()) * 31 + this.sn.hashCode()) * 31 + this.deviceId.hashCode();
	}

	@Override
	public final boolean equals(Object that) {
		if (this == that) {
			return true;
		} else if (!(that instanceof LoginReq)) {
			return false;
		} else {
			LoginReq other = (LoginReq) that;
			if (!Intrinsics.areEqual(this.idToken, other.idToken)) {
				return false;
			} else if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) {
				return false;
			} else if (!Intrinsics.areEqual(this.sn, other.sn)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.deviceId, other.deviceId);
			}
		}
	}

	/**
	 * Each argument goes through Intrinsics.checkNotNullParameter, which throws for null before
	 * any field is assigned.
	 */
	public LoginReq(String idToken, String accessToken, String sn, String deviceId) {
		Intrinsics.checkNotNullParameter(idToken, "idToken");
		Intrinsics.checkNotNullParameter(accessToken, "accessToken");
		Intrinsics.checkNotNullParameter(sn, "sn");
		Intrinsics.checkNotNullParameter(deviceId, "deviceId");
		this.idToken = idToken;
		this.accessToken = accessToken;
		this.sn = sn;
		this.deviceId = deviceId;
	}

	/**
	 * Used by LoginReqSerializer.d, where bit i of seen is set for each element i that was read.
	 * Example: seen = 7 (deviceId never read) gives 7 & 15 = 7, which is not 15, so b1_2.j
	 * receives the mask, the required mask and the descriptor.
	 */
	public LoginReq(int seen, String idToken, String accessToken, String sn, String deviceId) {
		// all four elements are required
		if (15 != (seen & 15)) {
			b1_2.j(seen, 15, LoginReqSerializer.INSTANCE.a());
			throw null;
		}

		this.idToken = idToken;
		this.accessToken = accessToken;
		this.sn = sn;
		this.deviceId = deviceId;
	}
}
