/*
 * Registers the app's generated mapper with the merging base class, so binding lookups reach it.
 */
package androidx.databinding;

/**
 * The class that the data-binding compiler generates for the app: DataBindingUtil creates it by this name and asks it
 * for every binding. It merges the app's mapper, which brings in the mappers it depends on (the library adapters' and
 * core's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only androidx.databinding code can build it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.telmebex.vaapp.DataBinderMapperImpl());
  }
}
