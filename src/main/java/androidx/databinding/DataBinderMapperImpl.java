/*
 * Merges two binder mappers into one lookup, registered when constructed.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.ui.ids.AppDataBinderMapper());
    addMapper(new app.ui.binding.LoginPwdEditBinderMapper());
  }
}
