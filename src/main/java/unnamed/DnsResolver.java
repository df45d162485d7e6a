/*
 * Adapts OkHttp's Dns with a SYSTEM resolver that returns every address InetAddress.getAllByName
 * finds. A null host and a NullPointerException from the platform lookup both become
 * UnknownHostException, the one failure type the lookup declares.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public interface DnsResolver extends okhttp3.Dns {
   DnsResolver SYSTEM = new DnsResolver() {
      @Override
      public List<InetAddress> lookup(String hostname) throws UnknownHostException {
         if (hostname == null) {
            throw new UnknownHostException("hostname == null");
         } else {
            List<InetAddress> addresses;
            try {
               addresses = Arrays.asList(InetAddress.getAllByName(hostname));
            } catch (NullPointerException e) {
               UnknownHostException exception = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
               exception.initCause(e);
               throw exception;
            }

            return addresses;
         }
      }
   };

   List<InetAddress> lookup(String hostname) throws UnknownHostException;
}
