package androidx.databinding;

/** TEMPORARY (libs2 private check, removed after): the datepick mapper only. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ww.datepicklibrary.DataBinderMapperImpl());
  }
}
