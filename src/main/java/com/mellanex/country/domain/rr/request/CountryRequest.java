/*
 * Carries a country's code, name and phone code as a mutable request object; Lombok generates its
 * accessors, constructors, toString and field-name constants.
 */
package com.mellanex.country.domain.rr.request;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldNameConstants;

@ToString
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@FieldNameConstants
public class CountryRequest {
    private String code;
    private String name;
    private String phoneCode;
}
