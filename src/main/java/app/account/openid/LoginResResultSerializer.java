/*
 * Converts LoginResResult to and from a structured encoding using one shared instance. The ticket
 * is the only element registered with false; the three names use true. c always writes the ticket
 * and writes each name only under a condition. d reads elements in input order and folds each
 * index into a bit mask that LoginResResult's constructor checks.
 */
package app.account.openid;

import cd.d0_2;
import cd.d1_2;
import cd.p1_2;

import ed.b0_2;
import ed.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class LoginResResultSerializer implements d0_2 {
	public static final LoginResResultSerializer INSTANCE;
	private static final ad.g_2 descriptor;

	static {
		LoginResResultSerializer serializer = new LoginResResultSerializer();
		INSTANCE = serializer;
		d1_2 serialDescriptor = new d1_2(
				"com.teltario.api.account.v2.openid.Login.ResResult",
				serializer,
				4
										 );
		serialDescriptor.b("ticket", false);
		serialDescriptor.b("first_name", true);
		serialDescriptor.b("last_name", true);
		serialDescriptor.b("nick_name", true);
		descriptor = serialDescriptor;
	}

	@Override
	public final yc.a_2[] b() {
		p1_2 stringSerializer = p1_2.a;
		// Each name's string serializer is passed through l9.b_2.F, while the ticket uses the
		// plain string serializer, as the required elements of LoginReq do.
		return new yc.a_2[]{stringSerializer, (yc.a_2) l9.b_2.F(stringSerializer), (yc.a_2) l9.b_2.F(stringSerializer), (yc.a_2) l9.b_2.F(stringSerializer)};
	}

	@Override
	public final void c(b0_2 encoder, Object value) {
		LoginResResult resResult = (LoginResResult) value;
		Intrinsics.checkNotNullParameter(resResult, "value");
		ad.g_2 desc = descriptor;
		b0_2 output = encoder.a(desc);
		String ticket = resResult.ticket;
		// Fields are copied into locals once, and the name checks below test these locals.
		String nickName = resResult.nickName;
		String lastName = resResult.lastName;
		String firstName = resResult.firstName;
		output.u(desc, 0, ticket);
		// A name is written with p when output.w(desc) is true or the name is non-null. Example:
		// with firstName = null and w returning false, nothing is written for index 1.
		if (output.w(desc) || firstName != null) {
			output.p(desc, 1, p1_2.a, firstName);
		}

		if (output.w(desc) || lastName != null) {
			output.p(desc, 2, p1_2.a, lastName);
		}

		if (output.w(desc) || nickName != null) {
			output.p(desc, 3, p1_2.a, nickName);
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
		String ticket = null;
		String firstName = null;
		String lastName = null;
		String nickName = null;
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
					ticket = reader.o(desc, 0);
					seen |= 1;
					break;
				case 1:
					// m receives the current value as its last argument, so a repeated index
					// passes the earlier read along. The bit is set whenever the index appears,
					// even if the value read is null.
					firstName = (String) reader.m(desc, 1, p1_2.a, firstName);
					seen |= 2;
					break;
				case 2:
					lastName = (String) reader.m(desc, 2, p1_2.a, lastName);
					seen |= 4;
					break;
				case 3:
					nickName = (String) reader.m(desc, 3, p1_2.a, nickName);
					seen |= 8;
					break;
				default:
					throw new q_2(index);
			}
		}

		reader.n(desc);
		// Any name bit left unset makes the constructor store null for that name.
		return new LoginResResult(seen, ticket, firstName, lastName, nickName);
	}
}
