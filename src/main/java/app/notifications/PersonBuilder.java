/*
 * Builds an AndroidX Person from the plugin's PersonDetails. It copies the name, key and uri, and
 * treats the bot and important flags as true only when they are Boolean.TRUE. For the icon, it
 * uses the supplied byte-array image if it passes the size and dimension limits. Otherwise it uses
 * a generated letter placeholder from the name when useNameAvatar is set, and otherwise no icon.
 */
package app.notifications;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.graphics.drawable.IconCompat;

import com.dexterous.flutterlocalnotifications.models.IconSource;
import com.dexterous.flutterlocalnotifications.models.PersonDetails;

import avatars.LetterAvatars;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.app.Person;

public final class PersonBuilder {
    public static final PersonBuilder INSTANCE = new PersonBuilder();

    public static Person buildPerson(Context context, PersonDetails personDetails, boolean useNameAvatar) {
        Bitmap bitmap;
        String key = personDetails.key;
        String name = personDetails.name;
        boolean isBot = Intrinsics.areEqual(personDetails.bot, Boolean.TRUE);
        boolean isImportant = Intrinsics.areEqual(personDetails.important, Boolean.TRUE);
        String uri = personDetails.uri;
        Object icon;
        // Only a byte-array icon source whose value really is a byte[] can produce a bitmap. Every
        // other source falls through to the placeholder choice.
        byte[] iconBytes = personDetails.iconBitmapSource == IconSource.ByteArray && ((icon = personDetails.icon) instanceof byte[]) ? (byte[]) icon : null;
        if (iconBytes != null) {
            int length = iconBytes.length;
            // Icons larger than 192 KiB are ignored
            if (1 > length || length >= 196609) {
                iconBytes = null;
            }
            if (iconBytes != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass decodes bounds only, so the dimensions can be checked before any
                // pixel data is allocated. Unreadable data leaves the width outside the accepted
                // range.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length, options);
                int width = options.outWidth;
                // Only icons up to 256x256 are decoded
                if (1 <= width && width < 257) {
                    int height = options.outHeight;
                    if (1 <= height && height < 257) {
                        // decodeByteArray returns null for data it cannot decode, and a null
                        // bitmap falls through to the placeholder choice below.
                        bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                    } else {
                        bitmap = null;
                    }
                } else {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        // Example: a 300x200 image fails the width check. With useNameAvatar true the person gets
        // a letter placeholder; with it false the person gets no icon.
        IconCompat iconCompat = bitmap != null ? IconCompat.createWithBitmap(bitmap) : useNameAvatar ? IconCompat.createWithBitmap(LetterAvatars.createPlaceholderBitmap(context, personDetails.name)) : null;
        Person person = new Person();
        person.mName = name;
        person.mIcon = iconCompat;
        person.mUri = uri;
        person.mKey = key;
        person.mIsBot = isBot;
        person.mIsImportant = isImportant;
        return person;
    }
}
