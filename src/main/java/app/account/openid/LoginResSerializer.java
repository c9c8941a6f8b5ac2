/*
 * Converts LoginRes to and from a structured encoding through one shared instance, handing the
 * nested result element to LoginResResultSerializer.INSTANCE. status and message are always
 * written, while error_code and result are written only when non-null or when output.w(desc) is
 * true. d gathers elements in whatever order the input gives and marks each index in a bit mask;
 * LoginRes's constructor requires bits 0 and 2.
 */
package app.account.openid;

import cd.d0_2;
import cd.d1_2;
import cd.p1_2;

import ed.b0_2;
import ed.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResSerializer implements d0_2 {
	public static final LoginResSerializer INSTANCE;
	private static final ad.g_2 descriptor;

	static {
		LoginResSerializer serializer = new LoginResSerializer();
		INSTANCE = serializer;
		d1_2 serialDescriptor = new d1_2(
				"com.teltario.api.account.v2.openid.Login.Res",
				serializer,
				4
										 );
		serialDescriptor.b("status", false);
		serialDescriptor.b("error_code", true);
		serialDescriptor.b("message", false);
		serialDescriptor.b("result", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final yc.a_2[] b() {
		p1_2 stringSerializer = p1_2.a;
		// Indices 1 and 3 pass their serializers through l9.b_2.F, matching the two elements
		// registered with true; index 3 uses the nested result serializer.
		return new yc.a_2[]{stringSerializer, (yc.a_2) l9.b_2.F(stringSerializer), stringSerializer, (yc.a_2) l9.b_2.F(LoginResResultSerializer.INSTANCE)};
	}

	@Override
	public final void c(b0_2 encoder, Object value) {
		LoginRes res = (LoginRes) value;
		Intrinsics.checkNotNullParameter(res, "value");
		ad.g_2 desc = descriptor;
		b0_2 output = encoder.a(desc);
		String status = res.status;
		LoginResResult result = res.result;
		String errorCode = res.errorCode;
		output.u(desc, 0, status);
		if (output.w(desc) || errorCode != null) {
			output.p(desc, 1, p1_2.a, errorCode);
		}

		// Elements are written in index order 0 to 3, so message falls between the two optional
		// ones.
		output.u(desc, 2, res.message);
		if (output.w(desc) || result != null) {
			output.p(desc, 3, LoginResResultSerializer.INSTANCE, result);
		}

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
		String status = null;
		String errorCode = null;
		String message = null;
		LoginResResult result = null;
		// bit i is set once element i has been read
		int seen = 0;
		boolean reading = true;

		while (true) {
			if (!reading) {
				break;
			}
			int index = reader.a(desc);
			switch (index) {
				case -1:
					reading = false;
					break;
				case 0:
					status = reader.o(desc, 0);
					seen |= 1;
					break;
				case 1:
					errorCode = (String) reader.m(desc, 1, p1_2.a, errorCode);
					seen |= 2;
					break;
				case 2:
					message = reader.o(desc, 2);
					seen |= 4;
					break;
				case 3:
					// The previously read result is handed to m as its last argument. Bit 3 is set
					// even when the value read is null, and LoginRes then keeps that value as
					// read.
					result = (LoginResResult) reader.m(desc, 3, LoginResResultSerializer.INSTANCE, result);
					seen |= 8;
					break;
				default:
					throw new q_2(index);
			}
		}

		reader.n(desc);
		// A missing status or message is caught in this constructor, not in the loop.
		return new LoginRes(seen, status, errorCode, message, result);
	}
}
