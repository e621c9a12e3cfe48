package records;

import java.io.Serializable;
import java.util.LinkedHashMap;

/** One record of signal values, each under its key's name. */
public class DataRecord extends LinkedHashMap<String, Serializable> {
}
