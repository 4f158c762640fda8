// Backend stand-in: one server command (modular/requestname) handler.
package backend;

import com.alibaba.fastjson.JSONObject;

/** Handles one command; the returned value becomes the "result" of the answer (null: no "result"). */
public interface Command {
    Object run(Store store, JSONObject param) throws CommandException;
}
