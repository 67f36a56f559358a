/*
 * A value type pairing a nullable type string with a list of frames; equality and hashing both
 * cover the two fields.
 */
package app.notificationpreview;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class EventSignature {

	public final String type;

	public final ArrayList frames;

	public EventSignature(String type, ArrayList frames) {
		this.type = type;
		this.frames = frames;
	}

	@Override
	public final boolean equals(Object other) {

		if (this != other) {

			if (other instanceof EventSignature) {

				EventSignature signature = (EventSignature) other;

				// areEqual treats two null types as equal, so null-typed signatures can match.
				if (Intrinsics.areEqual(this.type, signature.type)) {

					if (this.frames.equals(signature.frames)) {

						return true;
					}
				}

				return false;
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {

		String type = this.type;
		// A null type contributes 0. For example, a null type with empty frames hashes to 0 * 31 +
		// 1 = 1.
		int result = (type == null ? 0 : type.hashCode()) * 31;
		return	frames.hashCode() + result;
	}

	@Override
	public final String toString() {

		return "EventSignature(type=" + this.type + ", frames=" + this.frames + ")";
	}
}
