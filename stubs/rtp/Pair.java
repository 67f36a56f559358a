// Stand-in for Media3 RtpDataChannel (rtp.Pair), the channel a RTP channel factory opens.
package rtp;

public interface Pair {
}
