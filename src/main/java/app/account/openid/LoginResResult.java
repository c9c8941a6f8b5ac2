/*
 * Immutable payload carried as the result element of LoginRes: a required ticket plus optional
 * first, last and nick names. It is created by LoginResResultSerializer.d, and any name element
 * that was not read ends up null.
 */
package app.account.openid;

import cd.b1_2;
import kotlin.jvm.internal.Intrinsics;

@yc.e_2
public final class LoginResResult {
	public final String ticket;
	public final String firstName;
	public final String lastName;
	public final String nickName;
	public static final LoginResResultCompanion Companion = new LoginResResultCompanion();

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder("ResResult(ticket=");
		StringBuilder partial = builder.append(this.ticket).append(", firstName=").append(this.firstName).append(", lastName=");
		return partial.append(this.lastName).append(", nickName=").append(this.nickName).append(')').toString();
	}

	@Override
	public final int hashCode() {
		// Only ticket is hashed without a null check; each name adds 0 when it is null.
		return ((this.ticket.hashCode() * 31 + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31 + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31 + (this.nickName == null ? 0 : this.nickName.hashCode());
	}

	@Override
	public final boolean equals(Object that) {
		if (this == that) {
			return true;
		} else if (!(that instanceof LoginResResult)) {
			return false;
		} else {
			LoginResResult other = (LoginResResult) that;
			if (!Intrinsics.areEqual(this.ticket, other.ticket)) {
				return false;
			} else if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
				return false;
			} else if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
				return false;
			} else {
				return Intrinsics.areEqual(this.nickName, other.nickName);
			}
		}
	}

	/**
	 * Bits 1 to 3 of seen mark the three names. Example: seen = 9 (binary 1001) passes because 9 &
	 * 1 = 1; firstName and lastName become null, and nickName keeps the value read. seen = 6 fails
	 * the ticket check.
	 */
	public LoginResResult(int seen, String ticket, String firstName, String lastName, String nickName) {
		// only the ticket is required
		if (1 != (seen & 1)) {
			b1_2.j(seen, 1, LoginResResultSerializer.INSTANCE.a());
			throw null;
		}

		this.ticket = ticket;
		// Checked per name, so an argument passed for an unread element is discarded.
		if ((seen & 2) == 0) {
			firstName = null;
		}

		this.firstName = firstName;
		if ((seen & 4) == 0) {
			lastName = null;
		}

		this.lastName = lastName;
		if ((seen & 8) == 0) {
			nickName = null;
		}

		this.nickName = nickName;
	}
}
