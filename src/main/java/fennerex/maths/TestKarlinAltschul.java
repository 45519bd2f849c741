/*
 * Runs the Karlin-Altschul routines on a four-symbol identity scoring matrix (+1 match, -1
 * mismatch) with nearly uniform frequencies and prints lambda, H, the identity probability and K.
 */
package fennerex.maths;

/* test class for KarlinAltschul Class */
public class TestKarlinAltschul
   {
   public static void main(String [] args)
     {
     KarlinAltschul ka = new KarlinAltschul();
     
     // Test for Identity Scoring 
     double[] p = {0.250244,0.250049,0.249851,0.249856};
     double[][] s =
          {{ 1.0, -1.0, -1.0, -1.0 },
           {-1.0,  1.0, -1.0, -1.0 },
           {-1.0, -1.0,  1.0, -1.0 },
           {-1.0, -1.0, -1.0,  1.0 }};
     // Lambda must be found first, because id, h and K each take it as input.
     double lambda = ka.lambda(p,s);
     double id     = ka.id(p,s,lambda);
     double h      = ka.h(p,s,lambda);
     double K      = ka.K(p,s,lambda);
     // Dividing by ln 2 turns lambda and H from natural-log units into bits.
     System.out.println("lambda: "+(lambda/Math.log(2)));
     System.out.println("h:      "+(h/Math.log(2)));
     System.out.println("id:     "+id);
     System.out.println("K:      "+K);
     
     System.out.println(Algebra.gcd(12378,3054));
     }
   }
