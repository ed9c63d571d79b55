/*
 * Lets a web3j RemoteCall or Request run as a Callable, for example on an executor. The
 * constructor used sets kind, and call() uses kind to cast target back and return the result of
 * its blocking send().
 */
package app.remote;

import java.util.concurrent.Callable;

import org.web3j.protocol.core.RemoteCall;
import org.web3j.protocol.core.Request;

public final class RemoteCallTask implements Callable {
   public final Object target;

   public RemoteCallTask(RemoteCall<?> target) {
      this.kind = 0;
      this.target = target;
   }

   public RemoteCallTask(Request<?, ?> target) {
      this.kind = 1;
      this.target = target;
   }

   @Override
   public final Object call() throws Exception {
      switch (kind) {
      case 0:
         return ((RemoteCall<?>) target).send();
      default:
         return ((Request<?, ?>) target).send();
      }
   }

   // 0 when the target is a RemoteCall, 1 when it is a Request
   public final int kind;
}
