// Stand-in for Media3 DecoderReuseEvaluation (renamed player.ReuseEvaluation).
package player;

public class ReuseEvaluation {
}
