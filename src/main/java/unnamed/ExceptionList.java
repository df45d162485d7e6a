package unnamed;

import java.util.List;

/**
 * Several failures thrown as one: the first is the cause, all are attached as suppressed.
 */
public class ExceptionList extends Exception {

    private static final long serialVersionUID = 1L;

    public ExceptionList(List<Throwable> errorList) {
        // An empty list gives no cause and no suppressed errors. The first error becomes both the
        // cause and a suppressed one.
        super(errorList.size() + " exceptions occurred", errorList.isEmpty() ? null : errorList.get(0));
        for (Throwable error : errorList) {
            addSuppressed(error);
        }
    }
}
