// Backend stand-in: an error answer from a command ({"resultcode":code,"resultdesc":message}).
package backend;

public class CommandException extends Exception {
    private static final long serialVersionUID = 1L;

    private final String code;

    public CommandException(String message) {
        this("1", message);
    }

    public CommandException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String code() {
        return code;
    }
}
