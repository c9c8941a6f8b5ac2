/*
 * Converts LoginReq to and from a structured encoding using one shared instance. A static
 * descriptor names the four elements by index 0 to 3. c writes them in index order, and d reads
 * them in whatever order the input yields, recording each index in a bit mask that LoginReq's
 * mask-taking constructor checks.
 */
package app.account.openid;

import cd.d0_2;
import cd.d1_2;
import cd.p1_2;

import ed.b0_2;
import ed.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class LoginReqSerializer implements d0_2 {
	public static final LoginReqSerializer INSTANCE;
	private static final ad.g_2 descriptor;

	static {
		LoginReqSerializer serializer = new LoginReqSerializer();
		INSTANCE = serializer;
		// Each of the four elements is registered with the flag false, in line with LoginReq
		// requiring all four bits; the names given here are the encoded keys, not the Java field
		// names.
		d1_2 serialDescriptor = new d1_2(
				"com.teltario.api.account.v2.openid.Login.Req",
				serializer,
				4
										 );
		serialDescriptor.b("id_token", false);
		serialDescriptor.b("access_token", false);
		serialDescriptor.b("sn", false);
		serialDescriptor.b("device_id", false);
		descriptor = serialDescriptor;
	}

	@Override
	public final yc.a_2[] b() {
		p1_2 stringSerializer = p1_2.a;
		// One string serializer per element, in the same index order as the descriptor.
		return new yc.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
	}

	@Override
	public final void c(b0_2 encoder, Object value) {
		LoginReq req = (LoginReq) value;
		Intrinsics.checkNotNullParameter(req, "value");
		ad.g_2 desc = descriptor;
		// Every element is written unconditionally with u, since none of the four may be absent.
		b0_2 output = encoder.a(desc);
		output.u(desc, 0, req.idToken);
		output.u(desc, 1, req.accessToken);
		output.u(desc, 2, req.sn);
		output.u(desc, 3, req.deviceId);
		output.v(desc);
	}

	@Override
	public final ad.g_2 a() {
		return descriptor;
	}

	@Override
	public final Object d(bd.b_2 input) {
		ad.g_2 desc = descriptor;
		bd.a_2 reader = input.v(desc);
		String idToken = null;
		String accessToken = null;
		String sn = null;
		String deviceId = null;
		// bit i is set once element i has been read
		int seen = 0;
		boolean reading = true;

		while (true) {
			if (!reading) {
				break;
			}
			// An index of -1 ends the loop, and any index outside 0 to 3 throws q_2 with that
			// index.
			int index = reader.a(desc);
			switch (index) {
				case -1:
					reading = false;
					break;
				case 0:
					idToken = reader.o(desc, 0);
					seen |= 1;
					break;
				case 1:
					accessToken = reader.o(desc, 1);
					seen |= 2;
					break;
				case 2:
					sn = reader.o(desc, 2);
					seen |= 4;
					break;
				case 3:
					deviceId = reader.o(desc, 3);
					seen |= 8;
					break;
				default:
					throw new q_2(index);
			}
		}

		reader.n(desc);
		// Missing elements are not detected in the loop; the LoginReq constructor compares seen
		// against 15.
		return new LoginReq(seen, idToken, accessToken, sn, deviceId);
	}
}
