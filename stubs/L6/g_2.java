// Stand-in for firebase_core's Pigeon FirebaseOptions (renamed L6.g_2): a apiKey, b appId, c messagingSenderId,
// d projectId, e authDomain, f databaseURL, g storageBucket, i trackingId.
package L6;

public final class g_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String i;
}
