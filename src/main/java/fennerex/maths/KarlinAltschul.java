package fennerex.maths;

import java.util.Iterator;
import java.util.TreeSet;

/**
 *KarlinAltschul - Procedures to find the Karlin-Altschul scoring parameters
 *                 lambda, K and H for a scoring matrix and the frequencies
 *                 of its elements.
 *
 */

public class KarlinAltschul 
  {
  /**
   * Cleared and refilled by every call to K, so one instance must not run K from two threads at
   * once.
   */
  TreeSet<Integer> scoreSet = new TreeSet<Integer>();
  
/** K        - Calculates the K-value of the KarlinAltschul parameters and returns it.
 *  @param   - Double[] p,     - Frequency of each element.
 *  @param   - Double[][] s,   - Scoring matrix.
 *  @param   - Double lambda   - Lambda or related value.
 *  @return  - The Karlin-Altschul parameter K.
 *
 *  The scores are reduced to their common factor delta via gcd.
 */
public double K(double[] p, double[][] s, double lambda)
   {
   double K = 0.0;
   double tol = 1e-10;
   
   /* First we determine the average score S1 and a little more...    */
   double S1 = 0.0;
   double Sn = 0.0;
   double Pp = 0.0;
   int neg = 0;
   // Every ordered pair (i,j) is counted. K needs at least one negative score, because neg is a
   // divisor below and Pp must stay under 1 for the series to converge.
   for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++)
      {
      S1 += p[i]*p[j]*s[i][j]; 
      if(s[i][j] < 0) 
        {
        neg++;
        Sn += p[i]*p[j]*Math.exp(lambda*s[i][j]);
        }
      else
        Pp += p[i]*p[j];
      } 
   Sn *= (1.0*p.length*p.length)/neg;
   
   /* Then we sum up the series until it converges within tol.        */
   int k = 1;
   double n = 0.0;
   double o;
   n += (1.0/k)*( (1.0*neg/k)*Sn+Math.pow(Pp,k));
   o = 0.0;
   System.out.println("Lambda: "+lambda+" ln(3):"+Math.log(3.0));
   System.out.println("Sn:"+Sn);
   // Every term is positive, so n only grows. The loop ends once a term is at most tol.
   while((n-o) > tol)
    {
   k++;
   o = n;
   n += (1.0/k)*( (1.0*neg/k)*Sn +Math.pow(Pp,k));
    }
   System.out.println("k: "+k+" n: "+n);
   /* Finaly we calculate the K parameter.                           */
   System.out.println("S1: "+S1);
   double C = Math.exp(-2*n)/h(p,s,lambda);
   
   /* Next we need to determine delta from the gcd of the scores.    */
   scoreSet.clear();
   // Only the lower triangle is read, which covers all scores when s is symmetric. Scores are
   // truncated to int.
   for(int i=0; i<p.length; i++) for(int j=0; j<=i; j++)
      scoreSet.add((int)s[i][j]);
   int t = scoreSet.first();
   Iterator<Integer> it = scoreSet.iterator();
   // Skips t itself, the smallest score.
   it.next();
   // The smallest score must be negative so that delta starts positive. The loop stops early once
   // delta reaches 1.
   int delta = -t;
   while(it.hasNext() && delta > 1)
     delta = Algebra.gcd(it.next(), delta);   
      
   /* Final calculation of K                                         */
   K = C*lambda*delta/(1-Math.exp(-lambda*delta));
   return K;
   }

/** Lambda  - Calculates the lambda value for scoring system s of a given
 *            frequency vector p.
 *  @param  - Double p[], - Probability of each element.
 *  @param  - Double s[], - Scoring matrix.
 *  @return - The lambda value in scoring-matrix units.
 */
public double lambda(double[] p, double[][] s)
  {
  double sum  = 0.0;
  double hi   = 1.0;
  double lo   = 0.0;
  double tol  = Math.pow(10.0,-10.0);
  double mu   = 1.0;
  
  /** First we bracket lambda by stepping down and up in steps of 0.5,
   *  then we narrow it down using the bisection method
   */
  sum = 0.0;
  for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++) 
     sum += p[i]*p[j]*Math.exp(mu*s[i][j]);
  while(sum > 1.0)
    {
     mu -= 0.5;
     sum = 0.0;
     for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++) 
        sum += p[i]*p[j]*Math.exp(mu*s[i][j]);
    }
  lo = mu;
  mu = 1.0;
  sum = 0.0;
  for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++) 
     sum += p[i]*p[j]*Math.exp(mu*s[i][j]);
  while(sum < 1.0)
    {
     mu += 0.5;
     sum = 0.0;
     for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++) 
        sum += p[i]*p[j]*Math.exp(mu*s[i][j]);
    }
  hi = mu;
  
  mu = (hi+lo)/2;
  // Invariant: the sum is above 1 at hi and at most 1 at lo, so the root stays between them.
  while((hi-lo)>tol)
   {
   sum = 0.0;
   for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++) 
      sum += p[i]*p[j]*Math.exp(mu*s[i][j]);
   if(sum > 1.0)
     hi = mu;
   else
     lo = mu;
   mu = (hi+lo)/2.0;
   }   
  // Identity example with p near 0.25: 0.25*e^mu + 0.75*e^-mu = 1 gives e^mu = 3, so lambda = ln
  // 3.
  return mu;
  }

/** id   - Calculates the probability of identical elements (symbols,
 *         amino acids etc.) substituting against each other based on
 *         their abundance.
 *  @param  - Double p[],     - Probability of each element.
 *  @param  - Double s[],     - Scoring matrix.
 *  @param  - Double lambda   - Calculated lambda value.
 *  @return - The summed probability of identical pairs.
 */
public double id(double[] p, double[][] s, double lambda)
   {
   double sum = 0.0;
   for(int i=0; i<p.length; i++) 
     sum += p[i]*p[i]*Math.exp(lambda*s[i][i]);
   return sum;
   }
 
/** h    - Calculates the Karlin-Altschul H parameter.
 *  @param   - Double p[],     - Probability of each element.
 *  @param   - Double s[],     - Scoring matrix.
 *  @param   - Double lambda   - Caluculated lambda value.
 *  @return  - H           - The Karlin&Altschul H parameter
 *
 *  H is the relative entropy of the target frequencies
 *  p[i]*p[j]*exp(lambda*s[i][j]).
 */
public double h(double[] p, double[][] s, double lambda)
  {
  double sum = 0.0;
  for(int i=0; i<p.length; i++) for(int j=0; j<p.length; j++)
         sum += p[i]*p[j]*Math.exp(lambda*s[i][j])*lambda*s[i][j];
  return sum;
  }
  
}
