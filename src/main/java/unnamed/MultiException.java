/*
 * Deprecated subclass that only passes the error list to its parent's constructor.
 */
package unnamed;

import java.util.List;

@Deprecated
public class MultiException extends ExceptionList {

    private static final long serialVersionUID = 1L;

    public MultiException(List<Throwable> errorList) {
        super(errorList);
    }

}
