package com.cyrevo.entity;

/** Paging metadata of EntityWrapper; no member is read. */
public class Meta {
}
