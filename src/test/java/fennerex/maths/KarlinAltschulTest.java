package fennerex.maths;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KarlinAltschulTest
  {
  double[] p = {0.25, 0.25, 0.25, 0.25};
  KarlinAltschul ka = new KarlinAltschul();

  /* Diagonal a, off-diagonal b, and c for letters 0 and 1 */
  double[][] matrix(double a, double b, double c)
    {
    double[][] s = new double[p.length][p.length];
    for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++)
       s[i][j] = i==j ? a : b;
    // Both entries are set so the matrix stays symmetric.
    s[0][1] = s[1][0] = c;
    return s;
    }

  @Test
  void lambdaHAndIdOfIdentityScoring()
    {
    double[][] s = matrix(1, -1, -1);
    double lambda = ka.lambda(p, s);
    // Uniform p gives e^lambda/4 + 3e^-lambda/4 = 1, so e^lambda = 3.
    assertEquals(Math.log(3), lambda, 1e-8);
    // Target mass is 3/4 on score +1 and 1/4 on -1, so H = lambda/2.
    assertEquals(Math.log(3)/2, ka.h(p, s, lambda), 1e-8);
    assertEquals(0.75, ka.id(p, s, lambda), 1e-8);
    // +2/-2 brackets lambda by stepping down from 1
    assertEquals(Math.log(3)/2, ka.lambda(p, matrix(2, -2, -2)), 1e-8);
    }

  @Test
  void kOfIdentityScoringAndOfScaledScores()
    {
    double unit = k(1, -1, -1);
    // series sum n = 12*(1/3)*pi^2/6 + ln(4/3), H = ln(3)/2, so K = 3*exp(-2n)
    assertEquals(27.0/16*Math.exp(-4*Math.PI*Math.PI/3), unit, 1e-4*Math.abs(unit));
    // Doubling every score halves lambda but must leave K unchanged.
    assertEquals(unit, k(2, -2, -2), 1e-9*Math.abs(unit));
    // delta is the gcd of all scores: 2 for {-4, 2, 4}, not 4
    double half = k(2, -2, 1);
    assertEquals(half, k(4, -4, 2), 1e-9*Math.abs(half));
    }

  /**
   * Builds the scoring matrix and passes its own lambda to K.
   */
  double k(double a, double b, double c)
    {
    double[][] s = matrix(a, b, c);
    return ka.K(p, s, ka.lambda(p, s));
    }
  }
