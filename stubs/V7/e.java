// Stand-in for org.bouncycastle.crypto.CryptoServicesConstraints (renamed V7.e); hands on to bcprov.
package V7;

import org.bouncycastle.crypto.CryptoServicesConstraints;

public interface e extends CryptoServicesConstraints {
}
