/*
 * Interface with a single method, acceptVisitor, which takes a d0_2 and may throw n2.l_2.
 */
package serialization;

import n2.d0_2;

public interface VisitorAcceptor {

        void acceptVisitor(d0_2 visitor) throws n2.l_2;
}
