/*
 * Pairs a gesture token with a visible flag, as a value compared and hashed on both parts.
 */
package app.notificationpreview;

import kotlin.jvm.internal.Intrinsics;

public final class GestureEnd {
   public final Token token;
   public final boolean visible;

   public GestureEnd(final Token token, final boolean visible) {
      super();
      this.token = token;
      this.visible = visible;
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GestureEnd)) {
         return false;
      } else {
         final GestureEnd that = (GestureEnd) other;
         if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
         } else {
            return this.visible == that.visible;
         }
      }
   }

   @Override
   public final int hashCode() {
      // token is dereferenced, so it must be non-null for hashing.
      return Boolean.hashCode(this.visible) + this.token.hashCode() * 31;
   }

   @Override
   public final String toString() {
      Token token = this.token;
      // The text reads End and show rather than the class and field names, which matters when
      // searching logs.
      return "End(token=" + token + ", show=" + this.visible + ")";
   }
}
